/*
 * Drives the launch screen under Robolectric and checks the consent dialog, the notes file it
 * creates and the menu buttons. Each test starts activities through launch and reads the results
 * from four places: the latest shown dialog, the next started intent, the finishing flag and the
 * shared preferences. The helpers launch, click and notesFile are static so that NotesTest can
 * reuse them.
 */
package com.allaro.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Opened from the test application, so it sees what the screen under test wrote to the same
     * preferences file under the key prefs_privacy_policy.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0);

    static <T extends Activity> T launch(Class<T> screen) {
        // setup() runs the activity through create, start and resume, so any dialog shown during
        // startup already exists when this returns.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Dialog buttons reach their listeners through the main looper. */
    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Uses the same name and app files directory that the screens open, so tests can read, seed or
     * replace the notes file directly.
     */
    static File notesFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "myainfo.txt");
    }

    @Test
    public void consentIsAskedUntilAgreed() {
        launch(MainActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Back must not dismiss the consent dialog; it has to stay showing until a button is used.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals("隐私政策", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.privacy_policy_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("prefs_privacy_policy", false));

        launch(MainActivity.class);
        // After agreeing, a second launch shows no new dialog, so the latest dialog is still the
        // first one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void decliningClosesAndStoresNothing() {
        MainActivity main = launch(MainActivity.class);
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
        // Declining must not even store false: the key stays absent.
        assertFalse(prefs.contains("prefs_privacy_policy"));
    }

    @Test
    public void launchMakesEmptyNotesFileAndKeepsAnExistingOne() throws Exception {
        launch(MainActivity.class);
        assertTrue(notesFile().exists());
        // A fresh launch leaves a zero-length file.
        assertEquals(0, notesFile().length());

        NotesTest.writeNotes("old");
        launch(MainActivity.class);
        // After seeding three bytes, a relaunch keeps the length at 3, so launching creates the
        // file without truncating an existing one.
        assertEquals(3, notesFile().length());
    }

    @Test
    public void menuOpensWriteAndReadAndEnds() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.but1_m1);
        // getNextStartedActivity takes the started intents in order, so each assertion checks the
        // intent from the click just before it.
        assertEquals(MainActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.but2_m1);
        assertEquals(MainActivity3.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());
        click(main, R.id.but_end);
        assertTrue(main.isFinishing());
    }

    @Test
    public void policyButtonShowsDialogThatOnlyConfirmCloses() {
        MainActivity main = launch(MainActivity.class);
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        click(main, R.id.but_pply);
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        // The policy button opens a second dialog instead of reusing the consent dialog.
        assertTrue(policy != consent && policy.isShowing());
        policy.onBackPressed();
        assertTrue(policy.isShowing());
        click(policy, DialogInterface.BUTTON_POSITIVE);
        assertFalse(policy.isShowing());
        // Confirming the policy dialog also stores consent, just as the startup dialog does.
        assertTrue(prefs.getBoolean("prefs_privacy_policy", false));
    }
}
