/*
 * Holds one View inflated from layoutId, using e2.d_2.q() as the Context for the LayoutInflater
 * and for a throwaway RelativeLayout parent. The constructor inflates at once when that value is
 * non-null. getView inflates only while view is still null, then returns the same instance on
 * every later call.
 */
package com.drabeto.app;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public final class DialogXView {
    public final SplashActivity activity;
    public int layoutId;
    public int paddingX;
    public int paddingY;
    public View view;

    public DialogXView(SplashActivity activity, int layoutId) {
        this.activity = activity;
        // When e2.d_2.q() returns null, the error is only logged. view keeps its default value,
        // and getView inflates layoutId later.
        this.layoutId = layoutId;
        if (e2.d_2.q() == null) {
            T1.f_2 config = b2.a_2.a;
            String msg = "DialogX.init: 初始化异常，context 为 null 或未初始化，详情请查看 https://github.com/kongzue/DialogX/wiki";
            Log.e(">>>", msg.toString());
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(e2.d_2.q());
        // With attachToRoot false, the parent only supplies RelativeLayout LayoutParams to the
        // inflated root, which is not added to it. The parent is then dropped.
        view = inflater.inflate(layoutId, new RelativeLayout(e2.d_2.q()), false);
    }

    public final View getView() {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(e2.d_2.q());
            RelativeLayout relativeLayout = new RelativeLayout(e2.d_2.q());
            view = inflater.inflate(layoutId, relativeLayout, false);
        }
        return view;
    }
}
