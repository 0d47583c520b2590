/*
 * Serves as the app's home screen. On creation it reads a private preferences flag and, until the
 * user has accepted the privacy text, shows a non-cancelable dialog: accepting stores the flag and
 * declining closes the activity. It then makes sure the private notes file exists, creating it
 * empty when absent, so the viewer screen can open it before any note has been written. Four
 * buttons open the note-writing screen, open the notes viewer, close this activity, or show the
 * privacy text again with an accept button that sets the same flag.
 */
package com.allaro.notebook;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class MainActivity extends AppCompatActivity {
    /**
     * Name of the preferences file; the startup check and both dialogs go through the single
     * SharedPreferences object read from it below.
     */
    final String PREFS_FILE = "MyPrefsFile";
    /**
     * Key of the acceptance flag; it reads false until first written, so a fresh install always
     * shows the dialog.
     */
    final String PREFS_PRIVACY_POLICY = "prefs_privacy_policy";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences settings =
                getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        boolean agree = settings.getBoolean(PREFS_PRIVACY_POLICY, false);
        if (!agree) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle("隐私政策");
            builder.setMessage(R.string.privacy_policy_message);
            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // apply() saves in the background; once true, later starts skip the dialog
                    // entirely, while the current run simply continues.
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean(PREFS_PRIVACY_POLICY, true);
                    editor.apply();

                }
            });
            builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining stores nothing, so the same dialog appears again on the next
                    // launch.
                    MainActivity.this.finish();
                }
            });
            // Back and taps outside don't close it, so only the two buttons answer.
            builder.setCancelable(false);
            builder.show();
        }

        // getFilesDir() is the directory that openFileOutput and openFileInput use, so this check
        // looks at the same file the other screens write and read.
        File notesFile = new File(getFilesDir(), "myainfo.txt");
        if (notesFile.exists()) {
            System.out.println("good");
        }else {
            // Only called when the file is absent, because creatAFile opens without append and
            // would wipe existing notes.
            creatAFile(MainActivity.this, "myainfo.txt");
        }
        Button but1_m1 = findViewById(R.id.but1_m1);
        but1_m1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MainActivity2.class);
                MainActivity.this.startActivity(intent);
            }
        });
        Button but2_m1 = findViewById(R.id.but2_m1);
        but2_m1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MainActivity3.class);
                MainActivity.this.startActivity( intent);
            }
        });
        Button but_end = findViewById(R.id.but_end);
        but_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends only this activity; other activities in the task are not touched.
                MainActivity.this.finish();
            }
        });
        Button but_pply = findViewById(R.id.but_pply);
        but_pply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog has only an accept button, so closing it always sets the flag, even
                // when it was already true.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(R.string.privacy_policy_message).setTitle("隐私政策");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putBoolean(PREFS_PRIVACY_POLICY, true);
                        editor.apply();
                    }
                });
                builder.setCancelable(false);
                builder.create().show();
            }
        });
    }

    /**
     * Writes the single character "0" into a private file, replacing any earlier content. Nothing
     * in the app calls it.
     */
    public void creatPFile(Context context, String fileName) {
        // Declared outside the try so the finally block can still close the stream when an earlier
        // step throws.
        FileOutputStream out=null;
        try{
            out=context.openFileOutput(fileName,Context.MODE_PRIVATE);
            OutputStreamWriter writer=new OutputStreamWriter(out,"UTF-8");
            writer.write("0");
            writer.flush();
            out.flush();
            writer.close();
            out.close();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try{if(out!=null)out.close();}catch (IOException e){e.printStackTrace();}
        }
    }

    /**
     * Opens the file in MODE_PRIVATE, which truncates, and writes an empty string, so an existing
     * file ends up empty. Errors are only printed, letting onCreate carry on to set up the
     * buttons.
     */
    public void creatAFile(Context context, String fileName) {
        try{

            FileOutputStream out=context.openFileOutput(fileName,Context.MODE_PRIVATE);//第一个参数：名字   第二个参数：模式
            OutputStreamWriter writer=new OutputStreamWriter(out,"UTF-8");
            writer.write("");
            writer.flush();
            out.flush();
            writer.close();
            out.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
