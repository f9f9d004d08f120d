/*
 * STAND-IN for the Facebook SDK (sign-in is not rebuilt here): only the members the app calls,
 * backed by the stand-in sign-in screen FacebookActivity. See README.md, "Stand-ins".
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The stand-in sign-in screen: a name and an e-mail; "Giriş" returns them with the account's
 * token ("fb-" + e-mail) as the result that LoginManager's callback reads.
 */
public class FacebookActivity extends Activity {

    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(this);
        name.setHint("Ad Soyad");
        final EditText email = new EditText(this);
        email.setHint("E-posta");
        email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button signIn = new Button(this);
        signIn.setText("Giriş");
        signIn.setOnClickListener(view -> {
            String address = email.getText().toString().trim().toLowerCase();
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_TOKEN, "fb-" + address)
                    .putExtra(EXTRA_NAME, name.getText().toString().trim())
                    .putExtra(EXTRA_EMAIL, address));
            finish();
        });
        layout.addView(name);
        layout.addView(email);
        layout.addView(signIn);
        setContentView(layout);
    }
}
