package com.drabeto.app.repo

/** Registered as a Koin singleton by DispatchFunction(0); nothing reads from it. */
class AppRepository
