package com.jalteza.mifeng.zsutils.view

/**
 * 曲线
 */
const val CURVELINE = 1

/**
 * 折线
 */
const val BROKENLINE = 2
