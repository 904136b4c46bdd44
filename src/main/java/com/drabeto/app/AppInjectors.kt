package com.drabeto.app

import app.di.definitions.DispatchFunction
import org.koin.core.module.Module

/** The login feature's Koin module, recorded in DispatchFunction(9). */
object AppInjectors {
    val loginModules: List<Module> = listOf(Module().apply { DispatchFunction(9)(this) })
}

/** The app features' Koin module, recorded in DispatchFunction(0). */
object AppModules {
    val module: Module = Module().apply { DispatchFunction(0)(this) }
}
