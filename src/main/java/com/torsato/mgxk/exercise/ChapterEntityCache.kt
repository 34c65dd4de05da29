/*
 * Keeps chapter entities in a process-wide concurrent map under random UUID keys, so code can pass
 * a key string around and later fetch or remove the entity.
 */
package com.torsato.mgxk.exercise

import com.torsato.mgxk.entity.MgxkChapterEntity
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object ChapterEntityCache {
    private val entities = ConcurrentHashMap<String, MgxkChapterEntity>()
    
    fun put(entity: MgxkChapterEntity): String {
        val key = UUID.randomUUID().toString()
        entities[key] = entity
        return key
    }
    
    fun get(key: String): MgxkChapterEntity? {
        return entities[key]
    }
    
    fun remove(key: String) {
        entities.remove(key)
    }
}
