package com.drabeto.login.repo.datasource.dto

import kotlinx.serialization.Serializable

/** data of /v3/common/sendLoginEmailCode. */
@Serializable
data class EmailCodeDto(val email: String? = null, val token: String? = null, val code: String? = null)
