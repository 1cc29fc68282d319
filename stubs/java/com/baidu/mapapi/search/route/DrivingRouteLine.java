/*
 * Plain stand-in for the Baidu search SDK (com.baidu.mapapi.search.route): one driving route, made
 * of steps, with its length in metres and duration in seconds.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

/**
 * Carries only the members the app reads; the Baidu class extends RouteLine and adds traffic-light
 * count and congestion distance, and its steps also give direction and traffic.
 */
public class DrivingRouteLine {

    /** One stretch of the route, from its entrance to its exit. */
    public static class DrivingStep {
        private final RouteNode mEntrance;
        private final RouteNode mExit;
        private final List<LatLng> mWayPoints;
        private final int mDistance;
        private final int mDuration;
        private final String mInstructions;

        DrivingStep(RouteNode entrance, RouteNode exit, List<LatLng> wayPoints, int distance, int duration,
                    String instructions) {
            mEntrance = entrance;
            mExit = exit;
            mWayPoints = wayPoints;
            mDistance = distance;
            mDuration = duration;
            mInstructions = instructions;
        }

        public RouteNode getEntrance() {
            return mEntrance;
        }

        public RouteNode getExit() {
            return mExit;
        }

        /** The points the step passes, entrance and exit included. */
        public List<LatLng> getWayPoints() {
            return mWayPoints;
        }

        public int getDistance() {
            return mDistance;
        }

        public int getDuration() {
            return mDuration;
        }

        public String getInstructions() {
            return mInstructions;
        }
    }

    private final RouteNode mStarting;
    private final RouteNode mTerminal;
    private final List<DrivingStep> mSteps;
    private final int mDistance;
    private final int mDuration;

    DrivingRouteLine(RouteNode starting, RouteNode terminal, List<DrivingStep> steps, int distance, int duration) {
        mStarting = starting;
        mTerminal = terminal;
        mSteps = steps;
        mDistance = distance;
        mDuration = duration;
    }

    public RouteNode getStarting() {
        return mStarting;
    }

    public RouteNode getTerminal() {
        return mTerminal;
    }

    public List<DrivingStep> getAllStep() {
        return mSteps;
    }

    public int getDistance() {
        return mDistance;
    }

    public int getDuration() {
        return mDuration;
    }
}
