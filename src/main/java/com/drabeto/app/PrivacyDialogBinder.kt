/*
 * Fills the privacy dialog's layout when DialogX binds it. It builds the description from three
 * string resources, with a clickable link span on the middle part. It then wires the two buttons
 * to PrivacyClickListener with codes 0 and 1.
 */
package com.drabeto.app

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/** Binds the privacy dialog: its description with the privacy link, and the agree and quit buttons. */
class PrivacyDialogBinder(val activity: SplashActivity, layoutId: Int) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val link = activity.getString(R.string.privacy_desc_link)
        val desc = SpannableStringBuilder(activity.getString(R.string.privacy_desc_before_link))
        // start is read before the link is appended, so the span covers exactly the link. For
        // example, a 10-character prefix and a 6-character link give a span from 10 to 16.
        val start = desc.length
        // With EXCLUSIVE_EXCLUSIVE, text appended right after the link stays outside the span.
        desc.append(link).setSpan(PrivacyLinkSpan(), start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        desc.append(activity.getString(R.string.privacy_desc_after_link))
        // The !! throws if the inflated layout lacks this view. The same holds for both buttons.
        val descView = v.findViewById<TextView>(R.id.tv_privacy_desc)!!
        descView.text = desc
        // Without LinkMovementMethod, the span is drawn but taps never reach it.
        descView.movementMethod = LinkMovementMethod.getInstance()
        v.findViewById<View>(R.id.btn_privacy_confirm)!!.setOnClickListener(PrivacyClickListener(activity, 0))
        v.findViewById<View>(R.id.btn_privacy_confirm_quit)!!.setOnClickListener(PrivacyClickListener(activity, 1))
    }
}
