package com.allaro.notebook;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Edit screen that loads the whole notes file into a text box and writes it back in its place.
 */
public class MainActivity4 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        final EditText et_4m = findViewById(R.id.et_4m);
        // The box starts with the file's current text, so saving unchanged text writes the same
        // content back.
        MainActivity3.showNotes(this, et_4m);
        Button bt1_m4 = findViewById(R.id.bt1_m4);
        bt1_m4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MODE_PRIVATE truncates, so the edited text replaces the whole file.
                try(OutputStreamWriter writer=new OutputStreamWriter(openFileOutput("myainfo.txt", Context.MODE_PRIVATE),"UTF-8")){
                    // UTF-8 here matches the charset the notes file is read back with.
                    writer.write(et_4m.getText().toString());
                }catch (IOException e){
                    // A failed save keeps the screen and the edited text.
                    e.printStackTrace();
                    return;
                }
                // Finishing after the try block means the writer is already closed and the file
                // complete.
                MainActivity4.this.finish();
            }
        });
        Button bt2_m4 = findViewById(R.id.bt2_m4);
        bt2_m4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving this way discards any edits and never opens the file for writing.
                MainActivity4.this.finish();
            }
        });
    }
}
