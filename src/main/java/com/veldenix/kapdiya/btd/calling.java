/*
 * Places a phone call to the number passed in the "call" extra, then closes itself; it sets no
 * layout of its own.
 */
package com.veldenix.kapdiya.btd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class calling extends AppCompatActivity {
   String num;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            num=getIntent().getStringExtra("call");
        Intent in = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
        try{
            startActivity(in);
            finish();
        }catch (Exception e){
            // Reached when the call activity cannot be started, for example without call
            // permission; the activity then stays open.
            Toast.makeText(calling.this,"Calling Now Please Wait...",Toast.LENGTH_LONG).show();
        }


    }
}
