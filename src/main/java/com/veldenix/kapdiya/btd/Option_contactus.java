/*
 * Builds an email from a contact form: the send button reads name, email, contact and message and
 * hands them to a mail app the user picks. Views are bound by the no-argument findViewById
 * overload, which has to run before the click listener is set. Nothing is validated; empty fields
 * go into the message as they are.
 */
package com.veldenix.kapdiya.btd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class Option_contactus extends AppCompatActivity {

    private TextView name, email, contact,message;
    private ImageView ivlogo, google_share, facebook_share, skype_share;

    private EditText editname, editemail, editcontact,editmessage;
    private Button sendmail;
    private String strname,stremail,strcontact,strmessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.option_contact_us);
        findViewById();

        sendmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strname = editname.getText().toString();
                stremail = editemail.getText().toString();
                strcontact = editcontact.getText().toString();
                strmessage = editmessage.getText().toString();

                Intent mail = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email; no
                // recipient is set, so the user fills it in the mail app.
                mail.setType("message/rfc822");
                mail.putExtra(Intent.EXTRA_SUBJECT, "Contact Us: " + strname);
                mail.putExtra(Intent.EXTRA_TEXT, "Name: " + strname + "\nEmail: " + stremail
                        + "\nContact: " + strcontact + "\n\n" + strmessage);
                startActivity(Intent.createChooser(mail, "Send Mail"));
            }
        });

    }

    /**
     * No-argument overload of the platform's findViewById, so it does not shadow the id-taking
     * version called inside it.
     */
    public void findViewById() {

        name = (TextView) findViewById(R.id.name);
        email = (TextView) findViewById(R.id.email);
        contact = (TextView) findViewById(R.id.contact);
        message = (TextView) findViewById(R.id.message);
        ivlogo = (ImageView) findViewById(R.id.ivlogo);
        google_share = (ImageView) findViewById(R.id.using_google);
        facebook_share = (ImageView) findViewById(R.id.using_facebook);
        skype_share = (ImageView) findViewById(R.id.using_skype);

        editname = (EditText) findViewById(R.id.editname);
        editemail = (EditText) findViewById(R.id.editemail);
        editcontact = (EditText) findViewById(R.id.editcontact);
        editmessage = (EditText) findViewById(R.id.editmessage);
        sendmail = (Button) findViewById(R.id.sendmail);
    }
}
