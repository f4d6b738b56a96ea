package com.elvonex.core.requests

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.HomeOthers
import rxhttp.wrapper.parse.SimpleParser

/**
 * Parses the reply body into Code<HomeOthers>; the type comes from this generic superclass.
 */
internal class HomeRequestOthersToClass : SimpleParser<Code<HomeOthers>>()
