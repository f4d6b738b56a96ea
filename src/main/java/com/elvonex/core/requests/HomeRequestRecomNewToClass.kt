package com.elvonex.core.requests

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.HomeV3
import rxhttp.wrapper.parse.SimpleParser

/**
 * Parses the reply body into Code<HomeV3>; the type comes from this generic superclass.
 */
internal class HomeRequestRecomNewToClass : SimpleParser<Code<HomeV3>>()
