package com.norsavia.nrcar.adapter;

/**
 * Placeholder until issue 3 lands (FleetAdapter); removed then.
 */
public class FleetAdapter {
}
