/*
 * Stand-in for the Zoho Desk ASAP SDK's knowledge base screens (com.zoho.desk.asap.kb.ZDPortalKB),
 * which no public Maven registry serves: it opens the job board's help pages in the browser.
 */
package com.zoho.desk.asap.kb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class ZDPortalKB {

    private static final String HELP_URL = "https://www.jobboard.example/ajuda-candidatos";

    private ZDPortalKB() {
    }

    public static void show(Activity activity) {
        open(activity, HELP_URL);
    }

    public static void showArticleWithPermalink(Activity activity, String permalink) {
        open(activity, HELP_URL + "/" + permalink);
    }

    private static void open(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
