/*
 * Holds mutable start/end and lineStart/lineEnd offsets; the empty constructor leaves all four at
 * zero.
 */
package com.hihonor.feed.data.bean

/**
 *  北向返回的广告位偏移数据
 */
class NorthRangInfo() {

    var start: Int = 0 //起始位置
    var end: Int = 0 //结束位置
    var lineStart: Int = 0
    var lineEnd: Int = 0
    constructor(start: Int, end: Int, lineStart: Int, lineEnd: Int) : this() {
        this.start = start
        this.end = end
        this.lineStart = lineStart
        this.lineEnd = lineEnd
    }
}
