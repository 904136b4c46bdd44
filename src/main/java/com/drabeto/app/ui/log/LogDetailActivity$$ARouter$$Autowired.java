/*
 * Copies two intent extras into a LogDetailActivity: the string extra logMessage and the long
 * extra logTime. Each field keeps its current value when its extra is missing.
 */
package com.drabeto.app.ui.log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LogDetailActivity logDetailActivity = (LogDetailActivity) obj;
        // getExtras is checked for null before getString is called, so an intent with no extras
        // leaves logMessage at its default.
        logDetailActivity.logMessage = logDetailActivity.getIntent().getExtras() == null ? logDetailActivity.logMessage : logDetailActivity.getIntent().getExtras().getString("logMessage", logDetailActivity.logMessage);
        // The current logTime is passed as the default, so a missing extra keeps it unchanged.
        logDetailActivity.logTime = logDetailActivity.getIntent().getLongExtra("logTime", logDetailActivity.logTime);
    }
}
