/*
 * Caches users in Room. Inserts replace rows on conflict, lookups by id or email return null when
 * nothing matches, and deleteUsersNotInList drops users missing from a kept id list.
 */
package com.zenderel.scanner.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenderel.scanner.data.models.UserEntity

@Dao
interface UserDao {
    /**
     * A repeated id overwrites the stored user instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateUsers(users: List<UserEntity>)

    @Query("SELECT * FROM users WHERE id = :userId")
    suspend fun getUserById(userId: Int): UserEntity?

    @Query("SELECT * FROM users WHERE email = :email")
    suspend fun getUserByEmail(email: String): UserEntity?

    @Query("DELETE FROM users WHERE id NOT IN (:keepIds)")
    suspend fun deleteUsersNotInList(keepIds: List<Int>)
}
