package common.di

import org.koin.dsl.module

/** Included by the app and login modules; the definitions they share live in coreModule. */
val commonModule = module { }
