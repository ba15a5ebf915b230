/*
 * Gives the R.id values that Java screens read one public constant each, under the same names. The
 * private constructor means the class is never instantiated.
 */
package com.server.auditor.ssh.client;

/**
 * The ids of the views that the Java screens look up.
 */
public final class ViewIds {
    public static final int retry_button = R.id.retry_button;
    public static final int loading_view = R.id.loading_view;
    public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
    public static final int you_up_to_date_text = R.id.you_up_to_date_text;
    public static final int check_back_later_text = R.id.check_back_later_text;
    public static final int notifications_list = R.id.notifications_list;
    public static final int image = R.id.image;
    public static final int title = R.id.title;
    public static final int message = R.id.message;

    private ViewIds() {
    }
}
