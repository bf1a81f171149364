/*
 * Names the three device kinds: PC, PHONE and PAD.
 */
package com.hihonor.obs.cos.data.model

enum class DeviceType { PC,PHONE,PAD }
