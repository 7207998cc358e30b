package com.norsavia.nrcar.entity;

/**
 * 接单、拒单的返回：与 SuccessData 同形（rescode、resmsg）
 */
public class OrderAddBean extends SuccessData {
}
