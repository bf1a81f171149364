package com.hihonor.hianalytics.hnha;

/**
 * Stand-in for the hianalytics SDK's internal class {@code com.hihonor.hianalytics.hnha.o0} (the maker's outside
 * analytics SDK, which no registry serves). Only its type is named (SwitchDispatchTask hands one to c3's task body); it holds nothing.
 */
public final class o0 {
}
