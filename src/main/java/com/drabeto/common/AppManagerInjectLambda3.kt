/*
 * Does the same lookup as AppManagerInjectLambda1: each invoke fetches the Application from the
 * component's Koin container with the given qualifier and parameters.
 */
package com.drabeto.common

import android.app.Application
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AppManagerInjectLambda3(private val koinComponent: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<Any?> {
  override operator fun invoke(): Any? {
    return koinComponent.getKoin().get<Application>(qualifier, parameters)
  }
}
