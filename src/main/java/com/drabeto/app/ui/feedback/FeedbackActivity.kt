package com.drabeto.app.ui.feedback

import androidx.compose.runtime.Composable
import com.alibaba.android.arouter.facade.annotation.Route
import com.drabeto.app.ui.feedback.viewmodel.FeedbackIntent
import com.drabeto.app.ui.feedback.viewmodel.FeedbackState
import com.drabeto.app.ui.feedback.viewmodel.FeedbackViewModel
import com.drabeto.common.base.activity.BaseViewModelActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 反馈二级界面
 */
@Route(path = "/app/feedback")
class FeedbackActivity : BaseViewModelActivity<FeedbackViewModel, FeedbackIntent, FeedbackState, Any>() {

	@Composable
	override fun renderContent() {
		// The composable reads and sends everything through the shared view model.
		FeedbackView(uiState)
	}

	/**
	 * Koin resolves the view model lazily, so it is created on first access of uiState, not at
	 * construction.
	 */
	override fun provideViewModel(): Lazy<FeedbackViewModel> = viewModel()
}
