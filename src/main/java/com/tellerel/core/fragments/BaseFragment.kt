/*
 * Open base type that HomeOthersFragment and HomeRecomFragment extend; it adds no behaviour to
 * Fragment.
 */
package com.tellerel.core.fragments

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
