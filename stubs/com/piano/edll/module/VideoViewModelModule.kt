// Stand-in for the vendor's Koin module of video view models; the app resolves nothing from it.
package com.piano.edll.module

import org.koin.dsl.module

val videoViewModelModule = module { }
