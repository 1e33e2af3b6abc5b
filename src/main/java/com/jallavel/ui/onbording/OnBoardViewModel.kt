/*
 * Collects the onboarding answers given on several screens and turns them into one User. Each
 * setter stores its values in private fields and posts them to LiveData for observers. setBack and
 * setNext post plain string signals. setUser reads all stored fields, so setGoal, setGenderAndAge
 * and setUserHeightAndWeight must each run first. If any of them has not run, a lateinit read
 * throws UninitializedPropertyAccessException. Every post uses postValue, which is delivered later
 * on the main thread; if several posts happen before delivery, only the last is seen.
 */
package com.jallavel.ui.onbording

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallavel.db.entity.User
import com.jallavel.db.model.ActivityLevel
import com.jallavel.db.model.FitnessGoal
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.WeightUnit
import com.jallavel.utils.Event
import java.time.OffsetDateTime
import java.util.UUID

class OnBoardViewModel : ViewModel() {

    private val _fitnessGoal = MutableLiveData<Event<Pair<FitnessGoal, ActivityLevel>>>()
    val fitnessGoalLive: LiveData<Event<Pair<FitnessGoal, ActivityLevel>>>
        get() = _fitnessGoal

    private val _genderAndAge = MutableLiveData<Event<Pair<Gender, OffsetDateTime>>>()
    val genderAndAge: LiveData<Event<Pair<Gender, OffsetDateTime>>>
        get() = _genderAndAge

    private val _heightAndWeight = MutableLiveData<Event<UserHeightAndWeight>>()
    val heightAndWeight: LiveData<Event<UserHeightAndWeight>>
        get() = _heightAndWeight

    /**
     * Not wrapped in Event, so any observer that subscribes later still receives the latest user.
     */
    private val _user = MutableLiveData<User>()
    val user: LiveData<User>
        get() = _user

    private val _back = MutableLiveData<Event<String>>()
    val back: LiveData<Event<String>>
        get() = _back

    private val _next = MutableLiveData<Event<String>>()
    val next: LiveData<Event<String>>
        get() = _next

    private lateinit var userBirthDay: OffsetDateTime
    private lateinit var fitnessGoal: FitnessGoal
    private lateinit var exerciseLevel: ActivityLevel
    private lateinit var mHeightUnit: HeightUnit
    private lateinit var mWeightUnit: WeightUnit
    private lateinit var mGender: Gender
    /**
     * Stays 0 until setUserHeightAndWeight runs; setUser itself does no check for it.
     */
    private var mHeightInCm: Int = 0
    private var weightInLb: Double = 0.0


    fun setGoal(goal: Pair<FitnessGoal, ActivityLevel>) {
        fitnessGoal = goal.first
        exerciseLevel = goal.second
        _fitnessGoal.postValue(Event(goal))
    }

    fun setUser() {
        // A new random id is made on each call, so calling setUser twice gives two users with
        // different ids.
        val uuid = UUID.randomUUID()
        val user = User(
            0,
            uuid.toString(),
            "",
            userBirthDay,
            mGender,
            mHeightInCm,
            exerciseLevel,
            mHeightUnit,
            mWeightUnit,
            weightInLb,
            fitnessGoal
        )
        _user.postValue(user)
    }

    fun setGenderAndAge(genderAndAge: Pair<Gender, OffsetDateTime>) {
        mGender = genderAndAge.first
        userBirthDay = genderAndAge.second
        _genderAndAge.postValue(Event(genderAndAge))
    }

    /**
     * Height is always stored in centimetres and weight in pounds, whatever units were chosen. The
     * chosen units are kept beside them; for example, a kilogram choice still arrives with
     * weightInLb filled in.
     */
    fun setUserHeightAndWeight(heightAndWeight: UserHeightAndWeight) {
        mHeightUnit = heightAndWeight.heightUnit
        mHeightInCm = heightAndWeight.heightInCm
        mWeightUnit = heightAndWeight.weightUnit
        weightInLb = heightAndWeight.weightInLb
        _heightAndWeight.postValue(Event(heightAndWeight))
    }

    fun setBack(back: String) {
        _back.postValue(Event(back))
    }

    fun setNext(next: String) {
        _next.postValue(Event(next))
    }

    /**
     * A plain class, not a data class, so two instances with equal values are still not equal.
     */
    class UserHeightAndWeight(
        val heightUnit: HeightUnit,
        val heightInCm: Int,
        val weightUnit: WeightUnit,
        val weightInLb: Double
    )
}
