/*
 * Plain stand-in for the Baidu search SDK (com.baidu.mapapi.search.route): what a driving route
 * search asks for. The policy is kept; the stand-in's straight route does not depend on it.
 */
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {

    public enum DrivingPolicy {
        ECAR_TIME_FIRST
    }

    PlanNode mFrom;
    PlanNode mTo;
    DrivingPolicy mPolicy;

    public DrivingRoutePlanOption from(PlanNode from) {
        mFrom = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        mTo = to;
        return this;
    }

    public DrivingRoutePlanOption policy(DrivingPolicy policy) {
        mPolicy = policy;
        return this;
    }
}
