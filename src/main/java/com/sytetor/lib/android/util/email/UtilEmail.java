/*
 * Builds an ACTION_SENDTO intent with a mailto URI for the recipient, plus the subject and body as
 * extras, and starts it; startActivity throws when no app handles mailto.
 */
package com.sytetor.lib.android.util.email;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/*
 * Opens the user's mail app with a prepared message.
 */
public class UtilEmail {

    public static void sendEmail(Activity activity, String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(intent);
    }
}
