/*
 * Requires both trimmed fields to be non-empty, toasting for the first empty one, then hands the
 * pair to SessionManager.createLoginSession, starts HomeActivity and closes itself.
 */
package com.veldenix.kapdiya.btd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Sign-in screen that SessionManager opens while nobody is signed in. It keeps the email and
 * user id in the session and goes on to HomeActivity.
 */
public class Login extends AppCompatActivity {

    private EditText etemail, etuserid;
    private Button loginbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        etemail = (EditText) findViewById(R.id.login_email);
        etuserid = (EditText) findViewById(R.id.login_userid);
        loginbtn = (Button) findViewById(R.id.login_button);

        loginbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty and keeps surrounding spaces
                // out of the session.
                String email = etemail.getText().toString().trim();
                String userid = etuserid.getText().toString().trim();

                // Email is checked first, so with both fields empty only the email message shows;
                // its form is not checked at all.
                if (email.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Your Email", Toast.LENGTH_LONG).show();
                } else if (userid.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Your User Id", Toast.LENGTH_LONG).show();
                } else {
                    new SessionManager(getApplicationContext()).createLoginSession(email, userid);
                    startActivity(new Intent(Login.this, HomeActivity.class));
                    // Finishing takes sign-in off the back stack, so Back on the home screen does
                    // not return here.
                    finish();
                }
            }
        });
    }
}
