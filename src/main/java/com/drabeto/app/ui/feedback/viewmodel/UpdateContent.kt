/*
 * Intent carrying the full current text of the feedback field.
 */
package com.drabeto.app.ui.feedback.viewmodel

data class UpdateContent(val content: String): FeedbackIntent()
