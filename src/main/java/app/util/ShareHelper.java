package app.util;

import android.app.Activity;
import android.content.Intent;

import share.ShareContent;

/**
 * Shares a link: the system's share sheet with the title, text and link.
 */
public class ShareHelper {

    public static void showShareDialog(Activity activity, ShareContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, content.getText() + "\n" + content.getUrl());
        activity.startActivity(Intent.createChooser(intent, content.getTitle()));
    }
}
