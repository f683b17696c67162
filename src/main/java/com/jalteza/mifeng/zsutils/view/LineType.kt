package com.jalteza.mifeng.zsutils.view

import kotlin.annotation.AnnotationRetention

/**
 * 线的类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LineType
