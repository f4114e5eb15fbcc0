package com.fennoria.ywkjee.model;

/**
 * One page of the resumes the company bought (com/buy_resume): the same page and rows as BrowsePOJO.
 */
public class BuyPOJO extends BrowsePOJO {
}
