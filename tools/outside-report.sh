#!/bin/bash
# outside-report.sh: the README's figures: first-commit files in and outside the build, per module,
# and per package for those outside.
cd "$(dirname "$0")/.."
first=$(git rev-list --max-parents=0 HEAD | tail -n 1)
git ls-tree -r --name-only "$first" src/main/java | sed 's#^src/main/java/##' > /tmp/first-files.$$
for a in solmevik valderia; do
  in=0; out=0
  while read -r f; do
    if [ -f "$a/src/main/java/$f" ]; then in=$((in + 1)); elif [ -f "$a/outside/$f" ]; then out=$((out + 1)); fi
  done < /tmp/first-files.$$
  echo "- $a: $in first-commit files in the build, $out in outside/"
done
for a in solmevik valderia; do
  echo; echo "$a/outside, per package:"
  while read -r f; do [ -f "$a/outside/$f" ] && echo "$f"; done < /tmp/first-files.$$ | sed 's#/[^/]*$##' |
    awk -F/ '{ p = ($1 == "com") ? $1"."$2"."$3 : $1"."$2; sub(/\.$/, "", p); print p }' |
    sort | uniq -c | sort -k1,1nr -k2 | awk '{ printf "%s %s; ", $2, $1 } END { print "" }'
done
rm -f /tmp/first-files.$$
