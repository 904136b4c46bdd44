package com.drabeto.app.repo.datasource.service

import java.io.File

/** The bytes of the file at this path, as the content of a multipart part. */
internal fun String.toFormFile(): ByteArray = File(this).readBytes()
