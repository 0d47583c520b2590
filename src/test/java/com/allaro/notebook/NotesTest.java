/*
 * Exercises the write, read and edit screens against the real notes file under Robolectric, using
 * the helpers from MainActivityTest. Tests seed the file with writeNotes, drive a screen by view
 * id, then compare notes() against exact text or a whole-string pattern. Each test ends with
 * failedSaveKeepsScreenAndText because that step replaces the notes file with a directory.
 */
package com.allaro.notebook;

import static com.allaro.notebook.MainActivityTest.click;
import static com.allaro.notebook.MainActivityTest.launch;
import static com.allaro.notebook.MainActivityTest.notesFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The write, read and edit screens, on the notes file that MainActivity makes. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * Matches one entry's timestamp line: a four-digit year, then two digits each for month, day,
     * hour, minute and second, then a newline.
     */
    private static final String TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\n";
    /**
     * Two entries in the layout the write test expects: a timestamp line, the note text, then a
     * blank line.
     */
    private static final String TWO_NOTES = "2024-03-05 14:07:09\n第一条\n\n2024-03-06 09:00:00\nsecond\n\n";

    /**
     * Decodes as UTF-8, the encoding the edit screen writes with, so non-ASCII notes compare
     * exactly.
     */
    static String notes() throws Exception {
        return new String(Files.readAllBytes(notesFile().toPath()), StandardCharsets.UTF_8);
    }

    static void writeNotes(String text) throws Exception {
        Files.write(notesFile().toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** A directory in the notes file's place makes the save fail. */
    static void failedSaveKeepsScreenAndText(Class<? extends Activity> screen, int textId, int saveId) {
        // Any existing file is removed first because mkdir fails when the name is already taken.
        // The directory then makes opening the file for writing throw.
        notesFile().delete();
        notesFile().mkdir();
        Activity failed = launch(screen);
        ((TextView) failed.findViewById(textId)).setText("留着");
        click(failed, saveId);
        // A failed save must leave the screen open and keep the typed text.
        assertFalse(failed.isFinishing());
        assertEquals("留着", ((TextView) failed.findViewById(textId)).getText().toString());
    }

    @Test
    public void writeAppendsTimestampedEntryOrNothingOnBack() throws Exception {
        // Launching the main screen first creates an empty notes file, so the whole-file pattern
        // below sees only the entries this test adds.
        launch(MainActivity.class);
        MainActivity2 write = launch(MainActivity2.class);
        ((TextView) write.findViewById(R.id.et_two)).setText("买牛奶");
        click(write, R.id.but1_m2);
        assertTrue(write.isFinishing());
        // An empty note still appends its timestamp entry.
        click(launch(MainActivity2.class), R.id.but1_m2);
        // The empty note still produces a full entry: its timestamp line, empty text and blank
        // line, so it ends in two newlines.
        String entries = TIME + "买牛奶\n\n" + TIME + "\n\n";
        assertTrue(notes(), notes().matches(entries));

        MainActivity2 back = launch(MainActivity2.class);
        ((TextView) back.findViewById(R.id.et_two)).setText("不存");
        click(back, R.id.but2_m2);
        assertTrue(back.isFinishing());
        // Back finishes without appending, so the file still matches exactly the two earlier
        // entries.
        assertTrue(notes().matches(entries));

        failedSaveKeepsScreenAndText(MainActivity2.class, R.id.et_two, R.id.but1_m2);
    }

    @Test
    public void readShowsWholeFileAndOpensEditor() throws Exception {
        writeNotes(TWO_NOTES);
        MainActivity3 read = launch(MainActivity3.class);
        // The read screen shows the file text unchanged, including blank lines and trailing
        // newlines.
        assertEquals(notes(), ((TextView) read.findViewById(R.id.tv_4m)).getText().toString());
        click(read, R.id.bt_m4);
        assertEquals(MainActivity4.class.getName(), shadowOf(read).getNextStartedActivity().getComponent().getClassName());
        // Opening the editor also finishes the read screen.
        assertTrue(read.isFinishing());

        MainActivity3 back = launch(MainActivity3.class);
        click(back, R.id.bf_m4);
        assertTrue(back.isFinishing());
    }

    @Test
    public void editReplacesFileOnSaveOnly() throws Exception {
        writeNotes(TWO_NOTES);
        MainActivity4 back = launch(MainActivity4.class);
        TextView et_4m = (TextView) back.findViewById(R.id.et_4m);
        assertEquals(notes(), et_4m.getText().toString());
        et_4m.setText("丢掉");
        click(back, R.id.bt2_m4);
        assertTrue(back.isFinishing());
        // Back leaves the file byte-for-byte as it was seeded.
        assertEquals(TWO_NOTES, notes());

        MainActivity4 edit = launch(MainActivity4.class);
        ((TextView) edit.findViewById(R.id.et_4m)).setText("只剩这条");
        click(edit, R.id.bt1_m4);
        assertTrue(edit.isFinishing());
        // Saving replaces the whole file with the text box contents and adds no newline or
        // timestamp.
        assertEquals("只剩这条", notes());
        // A fresh read screen shows the replaced content.
        assertEquals("只剩这条", ((TextView) launch(MainActivity3.class).findViewById(R.id.tv_4m)).getText().toString());

        failedSaveKeepsScreenAndText(MainActivity4.class, R.id.et_4m, R.id.bt1_m4);
    }
}
