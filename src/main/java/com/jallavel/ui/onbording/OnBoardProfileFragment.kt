/*
 * Collects a gender and a birth date during onboarding and passes them to the OnBoardViewModel
 * shared with the activity. onViewCreated fills the gender dropdown, wires the listeners, then
 * restores both values from saved state. The birth date comes from a Material date picker dialog.
 * Next checks gender before date and shows one error at a time, calling the view model only when
 * both are set.
 */
package com.jallavel.ui.onbording

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.jallavel.MainActivity
import com.jallavel.databinding.FragmentOnBoardProfileBinding
import com.jallavel.db.model.Gender
import com.jallavel.ui.NoFilterArrayAdapter
import com.jallavel.utils.AnalyticHelpar
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

class OnBoardProfileFragment : Fragment() {
    private var _binding: FragmentOnBoardProfileBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so sibling onboarding fragments see the same instance.
     */
    private val viewModel: OnBoardViewModel by activityViewModels()
    var mGender: Gender? = null
    private lateinit var mGenderList: List<String>
    private lateinit var genderAdapter: ArrayAdapter<String>
    var dateAndTime : OffsetDateTime? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOnBoardProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticHelpar.logScreen("OnBoardProfileFragment")
        (activity as MainActivity).mixpanel.track("OnBoardProfileFragment")
        setGenderDropdown()
        setClickListnener()
        savedInstanceState?.let {
            mGender = it.getSerializable("gender") as Gender?
            dateAndTime = it.getSerializable("dateAndTime") as OffsetDateTime?
        }
    }

    private fun setGenderDropdown() {
        // Labels are built in enum declaration order, so a list position matches Gender.values().
        mGenderList = Gender.values().map { Gender.getGender(it,requireContext()) }
        genderAdapter = NoFilterArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, mGenderList)
        binding.profileGenderDropdown.setAdapter(genderAdapter)
        binding.profileGenderDropdown.setOnItemClickListener { _, _, i, _ ->
            binding.profileGenderLayout.isErrorEnabled = false
            // Gender.valueOf needs the label text to equal a constant name exactly, or it throws
            // IllegalArgumentException.
            mGender = Gender.valueOf(genderAdapter.getItem(i).toString())
        }


    }

    private fun setClickListnener() {

        // Returning true consumes every touch, so the text field's own touch handling never runs.
        // The dialog opens once per tap, on ACTION_UP.
        binding.birthDay.setOnTouchListener { v, event ->
            v.performClick()
            if (event.action == MotionEvent.ACTION_UP) {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                showBirthDayDialog()
            }
            true
        }

        binding.next.setOnClickListener {
            if(mGender == null){
                binding.profileGenderLayout.error = "Required"
            } else if (dateAndTime == null){
                binding.profileDateTextInput.error = "Required"
            }else{
                viewModel.setGenderAndAge(Pair(mGender!!,dateAndTime!!))
            }
        }
        binding.pre.setOnClickListener {
            viewModel.setBack("back")
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null values are not written, so getSerializable returns null for them on restore.
        mGender?.let {
            outState.putSerializable("gender", it)
        }
        dateAndTime?.let {
            outState.putSerializable("dateAndTime", it)
        }

    }


    private fun showBirthDayDialog()
    {
        MaterialDialog(requireContext()).show {
            val instance = Calendar.getInstance()
            // Calendar months are zero-based, so this opens the picker on 1 January 1990.
            instance.set(1990, 0, 1)
            // The time of day and offset come from now(), and only the date fields are replaced.
            // With today as 31 January and a pick of 15 March 1990, withMonth(3) keeps day 31 and
            // withDayOfMonth(15) then sets the day.
            datePicker(currentDate = instance, requireFutureDate = false) { _, date ->
                val dateAndTimes = OffsetDateTime.now()
                    .withYear(date.year)
                    .withMonth(date.month + 1)
                    .withDayOfMonth(date.dayOfMonth)

                dateAndTime = dateAndTimes

                binding.profileDateTextInput.isErrorEnabled = false
                // Shown in the default locale, for example 15-Mar-1990.
                binding.birthDay.setText(
                    dateAndTimes.format(
                        DateTimeFormatter.ofPattern(
                            "dd-MMM-yyyy"
                        )
                    )
                )

            }
        }
    }




}
