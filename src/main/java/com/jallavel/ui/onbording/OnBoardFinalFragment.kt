/*
 * Runs the last onboarding step: it watches the user held by the activity-scoped OnBoardViewModel,
 * fires a confetti burst and shows a daily calorie target picked by that user's fitness goal.
 * Tapping finish passes the stored user to a DiaryViewModel built here over the user DAO. Only
 * when that model's event reports success does the fragment ask the shared model to move forward;
 * the previous button asks it to move back. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.jallavel.ui.onbording

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jallavel.MainActivity
import com.jallavel.R
import com.jallavel.databinding.FragmentOnBoardFinalBinding
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.User
import com.jallavel.db.model.FitnessGoal
import com.jallavel.repository.UserRepository
import com.jallavel.ui.home.DiaryViewModel
import com.jallavel.ui.home.DiaryViewModelFactory
import com.jallavel.utils.AnalyticHelpar
import com.jallavel.utils.Result
import com.jallavel.utils.Utils
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class OnBoardFinalFragment : Fragment() {

    private var _binding: FragmentOnBoardFinalBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the hosting activity, so every onboarding step sees the same user and navigation
     * signals.
     */
    private val viewModel: OnBoardViewModel by activityViewModels()

    /**
     * Scoped to this fragment rather than the activity, and built in onViewCreated from
     * getFactory.
     */
    private lateinit var userViewModel: DiaryViewModel

    /**
     * Keeps the last non-null user from the observer; finish does nothing while this is still
     * null.
     */
    private var user: User? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOnBoardFinalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticHelpar.logScreen("OnBoardFinalFragment")
        (activity as MainActivity).mixpanel.track("OnBoardFinalFragment")


        userViewModel =
            ViewModelProvider(this, getFactory(requireContext())).get(DiaryViewModel::class.java)


        viewModel.user.observe(viewLifecycleOwner, Observer {
            // A null user is ignored, leaving the stored user and the calorie text unchanged.
            if (it != null) {

                user = it

                showKonfetti()

                // For any other goal value the text keeps whatever the layout set.
                when (it.fitnessGoal) {
                    FitnessGoal.Maintain -> binding.dailyCaloriesGoal.text =
                        getString(
                            R.string.cal,
                            Utils.getMaintainCalories(it)
                        )

                    FitnessGoal.Lose -> binding.dailyCaloriesGoal.text = getString(
                        R.string.cal,
                        Utils.getFatLossCalories(it)
                    )

                    FitnessGoal.Build -> binding.dailyCaloriesGoal.text = getString(
                        R.string.cal,
                        Utils.getBulkingCalories(it)
                    )

                    else -> {}
                }
            }
        })


        binding.finish.setOnClickListener {
            // The outcome of the insert arrives through the event observer below, not here.
            user?.let { newUser -> userViewModel.insertUser(newUser) }
        }

        binding.pre.setOnClickListener {
            viewModel.setBack("back")
        }

        userViewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Error -> {
                    Utils.toast(this, it.exception.toString())
                }

                Result.Loading -> {
                }
                is Result.Success -> {
                    // Moving forward waits for a successful insert, so an error keeps the user on
                    // this screen.
                    viewModel.setNext("next")
                }
            }
        }
    }

    private fun showKonfetti() {
        // The x position reads the view's current width, so an unmeasured view gives 0 and the
        // 1200 pieces start at the left edge, spread over the full 0 to 359 degree range and
        // fading out after 2000 ms.
        binding.viewKonfetti.build()
            .addColors(
                Color.YELLOW,
                Color.GREEN,
                Color.MAGENTA
            )
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 20f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12), Size(16, 6f))
            .setPosition(binding.viewKonfetti.width.toFloat() / 2, 0f)
            .burst(1200)
    }

    private fun getFactory(context: Context): DiaryViewModelFactory {
        val application = requireActivity().application
        val dataSource = AppDatabase.getInstance(context.applicationContext).userDao()
        val repository = UserRepository(dataSource)
        return DiaryViewModelFactory(application, repository)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field means any later binding access throws; the observers stop with
        // viewLifecycleOwner.
        _binding = null
    }
}
