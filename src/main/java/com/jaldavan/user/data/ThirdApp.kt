/*
 * Holds a module name, its list type and the ThirdAppItem entries listed under it.
 */
package com.jaldavan.user.data

import com.jaldavan.common.contract.BaseCustomViewModel

data class ThirdApp(
    var moduleName: String,
    var moduleListType: String,
    var thirdAppList: List<ThirdAppItem>
) : BaseCustomViewModel()
