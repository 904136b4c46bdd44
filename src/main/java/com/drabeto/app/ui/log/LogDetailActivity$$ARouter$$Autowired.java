package com.drabeto.app.ui.log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class LogDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        s1.a_2.d().getClass();
        this.serializationService = (SerializationService) s1.a_2.i(SerializationService.class);
        LogDetailActivity logDetailActivity = (LogDetailActivity) obj;
        // Keeps the current logMessage when the intent has no extras or lacks the key.
        logDetailActivity.logMessage = logDetailActivity.getIntent().getExtras() == null ? logDetailActivity.logMessage : logDetailActivity.getIntent().getExtras().getString("logMessage", logDetailActivity.logMessage);
        // A missing logTime extra leaves the existing field value in place.
        logDetailActivity.logTime = logDetailActivity.getIntent().getLongExtra("logTime", logDetailActivity.logTime);
    }
}
