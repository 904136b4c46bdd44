package com.drabeto.login.repo.datasource.dto

import kotlinx.serialization.Serializable

/** data of /v3/auth/login and /v3/auth/loginByAD. */
@Serializable
data class LoginDataDto(val token: String? = null)
