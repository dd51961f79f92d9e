/*
 * Copies the organisation from the ISP lookup into the shared reference, leaving it unchanged when
 * the lookup returns null.
 */
package com.bridara.sigmon2021.features.multitest

import com.bridara.sigmon2021.api.getISPDetail

import kotlin.jvm.internal.Ref

suspend fun MultiTestActivity.fetchIsp(isp: Ref.ObjectRef<String>) {
    getISPDetail()?.let { ispInfo ->
        isp.element = ispInfo.org
    }
}
