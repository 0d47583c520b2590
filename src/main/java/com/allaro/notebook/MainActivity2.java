/*
 * Lets the user type a note and save it. The save button appends a timestamp line, the text and a
 * blank line to the notes file, then clears the box and closes the screen; the other button closes
 * without saving. Entries therefore pile up in the order they were saved, which is the order the
 * viewer shows them.
 */
package com.allaro.notebook;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        final EditText editText2 = findViewById(R.id.et_two);
        Button but1_m2 = findViewById(R.id.but1_m2);
        but1_m2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yields a 19-character local time, year-month-day then 24-hour
                // hours:minutes:seconds. Each entry is stamp, newline, text, then two newlines, so
                // one blank line separates consecutive entries.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                String timestamp = df.format(new Date());// new Date()为获取当前系统时间
                String input = editText2.getText().toString();
                FileOutputStream out=null;
                // MODE_APPEND keeps earlier entries and creates the file if it does not exist yet.
                try{out=openFileOutput("myainfo.txt", Context.MODE_APPEND);//第一个参数：名字   第二个参数：模式
                    OutputStreamWriter writer=new OutputStreamWriter(out,"utf-8");
                    writer.write(timestamp+"\n"+input+"\n\n");
                    writer.flush();
                    out.flush();
                    writer.close();
                    out.close();
                }catch (FileNotFoundException e){
                    e.printStackTrace();
                    return;
                }catch (UnsupportedEncodingException e){
                    e.printStackTrace();
                    return;
                }catch (IOException e){
                    e.printStackTrace();
                    return;
                }finally {
                    // Runs on every path, including the early returns in the catch blocks, so the
                    // stream is closed even when the writer was never built.
                    try{if(out!=null)out.close();}catch (IOException e){e.printStackTrace();}
                }

                // Only reached when writing succeeded; a failure keeps the screen and the typed
                // text. An empty input still appends a timestamp entry.
                editText2.setText("");
                MainActivity2.this.finish();
            }
        });
        Button but2_m2 = findViewById(R.id.but2_m2);
        but2_m2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without writing, so whatever was typed is discarded.
                MainActivity2.this.finish();
            }
        });

    }
}
