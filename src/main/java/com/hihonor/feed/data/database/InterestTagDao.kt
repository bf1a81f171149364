/*
 * Room data-access interface for the interest_tag table: bulk insert, reading all tags or only
 * those with a given selection flag, switching a tag's selection by tagKey, and deleting one tag
 * or all of them.
 */
package com.hihonor.feed.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.hihonor.feed.data.bean.InterestTag

@Dao
interface InterestTagDao {
    /**
     * Conflicting rows are replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInterestTag(tagList: List<InterestTag>)

    @Query("select * from interest_tag")
    suspend fun getInterestTagList(): List<InterestTag>?

    @Query("update interest_tag set isSelected = :selected where tagKey = :tagKey")
    suspend fun updateInterestTagSelectedState(tagKey: String, selected: Boolean)

    @Query("select * from interest_tag where isSelected = :selected")
    suspend fun getSelectInterestTagList(selected: Boolean): List<InterestTag>?

    @Query("delete from interest_tag where tagKey = :tagKey")
    suspend fun deleteInterestTagOfCode(tagKey: String)

    /**
     * Clears every tag, whether selected or not.
     */
    @Query("delete from interest_tag")
    suspend fun deleteInterestTag()
}
