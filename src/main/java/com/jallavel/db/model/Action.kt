/*
 * Lists the three kinds of data change: insert, delete and update.
 */
package com.jallavel.db.model

enum class Action { INSERT, DELETE, UPDATE }
