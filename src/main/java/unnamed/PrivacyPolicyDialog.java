/*
 * Shows a consent dialog that cannot be cancelled, with a message linking to the privacy policy.
 * onCreate inflates the layout, fills in the title and the HTML message, and wires two buttons.
 * Accept dismisses the dialog, stores consent_accepted as true in the default shared preferences
 * and logs an event. The decline view instead opens the policy page through an ACTION_VIEW intent
 * and logs a review event, leaving the dialog on screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mggames.card29.R;

public class PrivacyPolicyDialog extends Dialog{

    /**
     * Used both in the message's anchor and in the decline button's intent.
     */
    public final String privacyUrl = "http://privacy.example/privacypolicy.html";
    public String titleText = "Privacy policy";
    public String privacyText = "We've recently updated our Privacy policy to make it more clear what data we collect and how we use it to improve our services. Please review and updated version of our <a href='" + privacyUrl + "'>Privacy policy</a>.";


    public PrivacyPolicyDialog(Context context) {
        super(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.consent_layout);

        // Lets the layout's own background show instead of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Back presses and outside touches cannot close it; within this class, only accept
        // dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView titleView = findViewById(R.id.consentTitle);
        TextView messageView = findViewById(R.id.consentMsg);
        titleView.setText(titleText);
        messageView.setText(Html.fromHtml(privacyText));
        // Without LinkMovementMethod the link would be drawn but would not respond to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.accept).setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                PrivacyPolicyDialog.this.dismiss();
                preferences.edit().putBoolean("consent_accepted", true).apply();
                ((CardGameScreen) Engine.instance.getScreen()).logEvent("CLICKED_ON_I_ACCEPT_BUTTON_FROM_PRIVACY_DIALOG", true);
            }
        });
        findViewById(R.id.decline).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // Opens the policy page in whichever app handles the URI; nothing calls dismiss
                // here, so the dialog stays up.
                Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl));
                getContext().startActivity(newIntent);
                ((CardGameScreen) Engine.instance.getScreen()).logEvent("CLICKED_ON_REVIEW_BUTTON_FROM_PRIVACY_DIALOG", true);

            }
        });
    }
}
