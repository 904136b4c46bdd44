/*
 * Each invoke asks the component's Koin container for the Application, using the stored qualifier
 * and parameters. It returns the result untyped, and nothing is cached here.
 */
package com.drabeto.common

import android.app.Application
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AppManagerInjectLambda1(private val koinComponent: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<Any?> {
  override operator fun invoke(): Any? {
    return koinComponent.getKoin().get<Application>(qualifier, parameters)
  }
}
