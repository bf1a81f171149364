/*
 * Lists file kinds, from IMAGE through TXT, plus an UNKNOWN entry.
 */
package com.hihonor.obs.cos.data.model

enum class AiFileType { IMAGE,VIDEO,PDF,WORD,EXCEL,PPT,TXT,UNKNOWN }
