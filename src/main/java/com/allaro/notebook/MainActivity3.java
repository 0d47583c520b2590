/*
 * Shows all saved notes in a scrollable text view, reading the whole notes file once at creation.
 * One button opens MainActivity4 and closes this viewer; the other only closes it. Since the file
 * is read only in onCreate, notes saved later appear when the viewer is opened again.
 */
package com.allaro.notebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class MainActivity3 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        TextView tv_4m = findViewById(R.id.tv_4m);
        // Lets a plain TextView scroll when the notes are taller than the view.
        tv_4m.setMovementMethod(ScrollingMovementMethod.getInstance());
        showNotes(this, tv_4m);

        Button bt_m4 = findViewById(R.id.bt_m4);
        bt_m4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity3.this, MainActivity4.class);
                MainActivity3.this.startActivity( intent);
                // Finishing after the start removes the viewer from the back stack, so leaving
                // MainActivity4 returns to the screen below it.
                MainActivity3.this.finish();
            }
        });
        Button bf_m4 = findViewById(R.id.bf_m4);
        bf_m4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity3.this.finish();
            }
        });
    }

    /**
     * Shows the whole notes file in the given view; MainActivity4 fills its edit box the same way.
     */
    static void showNotes(Context context, TextView view) {
        FileInputStream in=null;
        try{in=context.openFileInput("myainfo.txt");
            InputStreamReader reader=new InputStreamReader(in,"UTF-8");
            // available() here gives the file's byte size. Example: a 10-byte file holding three
            // 3-byte UTF-8 characters plus a newline decodes to 4 chars, leaving count at 4.
            char []inputBuffer=new char[in.available()];
            // the buffer is sized in bytes, so multi-byte text decodes to fewer chars
            int count=0;
            int n;
            // read may return fewer chars than requested, so this loops until the buffer is full
            // or read returns -1 at end of file. An empty file gives a zero-length buffer, the
            // loop never runs, and the view is set to empty text.
            while (count<inputBuffer.length && (n=reader.read(inputBuffer,count,inputBuffer.length-count))>0){
                count+=n;
            }
            reader.close();
            in.close();
            // Only the first count chars are used, so the unfilled tail of the buffer is not
            // shown.
            view.setText(new String(inputBuffer,0,count));
        }catch (FileNotFoundException e){
            // On a missing file or read error the view keeps its layout text; the error is only
            // printed.
            e.printStackTrace();
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
    }
}
