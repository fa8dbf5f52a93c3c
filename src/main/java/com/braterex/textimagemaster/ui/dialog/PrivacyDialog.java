/*
 * Shows a centered, non-cancelable consent dialog whose text turns the user-agreement and
 * privacy-policy markers into blue, tappable links. Each link opens WebPageActivity with a "from"
 * extra that names the page to show. Confirming stores a "privacy" flag of true in preferences,
 * dismisses the dialog and then notifies the optional listener. Declining shows a toast and
 * finishes the host activity.
 */
package com.braterex.textimagemaster.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.activity.WebPageActivity;
import com.braterex.textimagemaster.utils.PreferencesUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class PrivacyDialog {
    private static final String privacyText = "欢迎使用文字图片大师！文字图片大师非常重视您的隐私和个人信息保护。在使用文字图片大师前，请认真阅读" +
            "<<用户协议>>和<<隐私政策>>，您同意之后方可使用。";
    private OnConfirmClickListener listener;
    private Activity context;
    private String text;
    /**
     * Both markers must occur verbatim in privacyText, because their spans are placed with
     * indexOf, which returns -1 when the marker is missing, and setSpan rejects a negative start.
     */
    private String user = "<<用户协议>>";
    private String pri = "<<隐私政策>>";

    public PrivacyDialog(Activity context) {
        this.context = context;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void showDialog() {
        // Because the dialog is not cancelable, the back key and outside taps do not dismiss it,
        // so the user has to press one of the two buttons.
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_privacy_poster))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(final DialogPlus dialog, Object item, View view, int position) {
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setExpanded(false)
                .create();
        dialog.show();

        TextView view = (TextView) dialog.findViewById(R.id.privacy_content);
        SpannableString string = new SpannableString(privacyText);
        MyUserClickableSpan userSpan = new MyUserClickableSpan();
        // Each span covers the marker from indexOf(user) to indexOf(user) + user.length(). With an
        // eight-character marker at index s, the span covers s to s+8. The colour span excludes
        // the end index, while the clickable span includes both ends.
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")),
                privacyText.indexOf(user), privacyText.indexOf(user) + user.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(userSpan, privacyText.indexOf(user),
                privacyText.indexOf(user) + user.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        MyPrivacyClickableSpan priSpan = new MyPrivacyClickableSpan();
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")),
                privacyText.indexOf(pri), privacyText.indexOf(pri) + pri.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(priSpan, privacyText.indexOf(pri),
                privacyText.indexOf(pri) + pri.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would do nothing.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the colour used to highlight a link while it is being pressed.
        view.setHighlightColor(context.getResources().getColor(R.color.colorPrimary));
        view.setText(string);
        dialog.findViewById(R.id.privacy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is saved before the dialog closes and before the listener is called.
                new PreferencesUtil(context).put("privacy",true);
                dialog.dismiss();
                if (null != listener){
                    listener.confirm();
                }
            }
        });
        dialog.findViewById(R.id.privacy_not_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, R.string.not_confirm_toast, Toast.LENGTH_SHORT).show();
                // Finishes the host activity first and then dismisses the dialog.
                context.finish();
                dialog.dismiss();
            }
        });
    }

    /**
     * Only a listener set before the confirm tap is notified. If none is set, confirming just
     * saves the flag and closes the dialog.
     */
    public void setConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * The override does not call super, so the default link colour and underline are not applied.
     * The visible colour comes only from the separate ForegroundColorSpan.
     */
    private class MyUserClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context,WebPageActivity.class);
            // The "from" value tells WebPageActivity which page to load: "from_user" here and
            // "from_pri" in the privacy span.
            intent.putExtra("from","from_user");
            context.startActivity(intent);
        }
    }
    private class MyPrivacyClickableSpan extends ClickableSpan{

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context,WebPageActivity.class);
            intent.putExtra("from","from_pri");
            context.startActivity(intent);
        }
    }

    /**
     * Called once when the user accepts the dialog.
     */
    public interface OnConfirmClickListener{
        public void confirm();
    }
}
